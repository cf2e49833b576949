package contract;

/**
 * The view side of the book detail's presenter; WxBookDetailActivity implements it.
 */
public interface DetailHost {
}
