package jyj.user.inquiry.info.model;

/**
 * An entry of the fitting list (JyjFittingFragment): a quoted category or an inquired part.
 */
public interface AskListInterface {

    /**
     * The text the fitting list shows for this entry.
     */
    String getListName();
}
