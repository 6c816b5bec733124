/*
 * Holds a deposit fee and a partner fee as doubles, plus the partner fee formula as text. PayReq
 * carries an instance as its FeeInfo.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class FeeInfoModel extends BaseModel{
    /**
     * Both fees are primitive doubles, so an unset fee reads as 0.0 rather than null.
     */
    private double DepositFee ;
    private double PartnerFee ;

    private String PartnerFeeFormular ;

    public double getDepositFee() {
        return DepositFee;
    }

    public void setDepositFee(double depositFee) {
        DepositFee = depositFee;
    }

    public double getPartnerFee() {
        return PartnerFee;
    }

    public void setPartnerFee(double partnerFee) {
        PartnerFee = partnerFee;
    }

    public String getPartnerFeeFormular() {
        return PartnerFeeFormular;
    }

    public void setPartnerFeeFormular(String partnerFeeFormular) {
        PartnerFeeFormular = partnerFeeFormular;
    }
}
