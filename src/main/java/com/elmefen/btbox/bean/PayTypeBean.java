/*
 * Holds a payment-type record: a plain text value wx and two nested objects that each carry only a
 * type string. Every field is null until its setter runs.
 */
package com.elmefen.btbox.bean;

public class PayTypeBean {

    private String wx;
    private AlipayDTO alipay;
    private WepayDTO wepay;

    public String getWx() { return wx;}

    public void setWx(String wx) { this.wx = wx;}

    public AlipayDTO getAlipay() { return alipay;}

    public void setAlipay(AlipayDTO alipay) { this.alipay = alipay;}

    public WepayDTO getWepay() { return wepay;}

    public void setWepay(WepayDTO wepay) { this.wepay = wepay;}

    /**
     * AlipayDTO and WepayDTO have the same single field but are separate types, so neither can be
     * passed to the other's setter.
     */
    public static class AlipayDTO {

        private String type;

        public String getType() { return type;}

        public void setType(String type) { this.type = type;}
    }

    public static class WepayDTO {

        private String type;

        public String getType() { return type;}

        public void setType(String type) { this.type = type;}
    }
}
