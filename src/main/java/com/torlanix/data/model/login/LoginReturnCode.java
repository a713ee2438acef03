/*
 * The result of each LoginApiService login call, holding only a return code and its message.
 */
package com.torlanix.data.model.login;

public class LoginReturnCode {
    public String ReturnCode;
    public String Message;
}
