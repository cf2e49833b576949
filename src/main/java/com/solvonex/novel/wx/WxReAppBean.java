package com.solvonex.novel.wx;

/**
 * One recommended app, as served in reapp.json and kept by Gson in the preference re_app_json.
 * id names the app's logo (applogo + id); pkg is its store package; apps with weight 0 or
 * below are not listed.
 */
public class WxReAppBean {
    private String id;
    private String pkg;
    private String name;
    private String desc;
    private int weight;

    public String getId() {
        return id;
    }

    public String getPkg() {
        return pkg;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getWeight() {
        return weight;
    }
}
