/*
 * Holds a customer's phone, email, IP address and name as plain strings with getters and setters.
 * PayReq carries an instance as its CustomerContact.
 */
package vn.wellaren.sdk.model;

import vn.wellaren.sdk.core.base.BaseModel;

public class CustomerContactModel extends BaseModel {
    private String Phone;
    private String Email;
    /**
     * The IP address is stored as given, with no format check.
     */
    private String IP;
    private String CustomerName;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String ip) {
        IP = ip;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }
}
