package ZenveRio;

/**
 * The keywords of a module's signoff data, in index order.
 */
public interface ModuleSignoffData {
    String[] keywords = {"serialNo", "category", "comments", "categoryReason", "barrelReason", "barrel",
			 "ivCategory", "ivComment", "electricalCategory", "electricalComment",
			 "sCurveCategory", "sCurveComment", "electricalSpecSettings"};
}
