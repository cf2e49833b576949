// Stand-in for Play services Tasks' Task.
package tasks;

public interface Task {
    boolean isSuccessful();

    Exception getException();
}
