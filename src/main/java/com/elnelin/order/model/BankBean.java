package com.elnelin.order.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Pay tools (getPayTools / getLzfinancePayTools): the list of banks and online payments.
 * Gson-mapped; the JSON keys of a row are bankName, payType, gateId, iconUrl, iconClass.
 */
public class BankBean {

    private List<PersonalEbankBean> personalEbank;

    public List<PersonalEbankBean> getPersonalEbank() {
        return personalEbank;
    }

    public static class PersonalEbankBean {
        private String bankName;
        private String payType;
        private String gateId;
        private String iconUrl;
        private String iconClass;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getGateId() {
            return gateId;
        }

        public void setGateId(String gateId) {
            this.gateId = gateId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIconClass(String iconClass) {
            this.iconClass = iconClass;
        }

        /**
         * The text of the row: the bank's name, or the pay type when no name came.
         */
        public String getPayTypeText() {
            return TextUtils.isEmpty(bankName) ? payType : bankName;
        }
    }
}
