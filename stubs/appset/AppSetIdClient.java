// Stand-in for Play services' app set ID client.
package appset;

import tasks.Task;
import tasks.TaskImpl;

public class AppSetIdClient {
    public AppSetIdClient fallbackClient;

    // Without Play services there is no app set ID: the task fails at once.
    public Task getAppSetIdInfo() {
        TaskImpl task = new TaskImpl();
        task.setException(new Exception("App set ID is not available"));
        return task;
    }
}
