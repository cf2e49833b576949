// Stand-in for Play services Tasks' task implementation.
package tasks;

public class TaskImpl implements Task {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }

    @Override
    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
