// Stand-in for Play services Tasks' Continuation.
package tasks;

public interface Continuation {
    Object then(Task task);
}
