// Stand-in for the consent SDK's ConsentRequestParameters (also written m5.e_2).
package consent;

public final class ConsentRequest extends m5.e_2 {
    public boolean underAgeOfConsent;
    public String appId;
    public Object debugSettings;
    public Object extras;
}
