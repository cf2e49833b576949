// Stand-in for Play services Tasks' TaskCompletionSource.
package tasks;

public class TaskCompleter {
    public final TaskImpl task = new TaskImpl();
}
