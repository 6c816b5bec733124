/*
 * Adds a group type code and a retry flag to the shared payment response fields; PayRes carries
 * the same two values.
 */
package vn.wellaren.sdk.model;

public class FinishPaymentRes extends PaymentResponseModel {
    private int GroupType;
    private boolean CanRetry;

    public int getGroupType() {
        return GroupType;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public boolean isCanRetry() {
        return CanRetry;
    }

    public void setCanRetry(boolean canRetry) {
        CanRetry = canRetry;
    }
}
