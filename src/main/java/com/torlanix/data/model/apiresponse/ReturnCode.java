package com.torlanix.data.model.apiresponse;

/** A web API answer: its return code and message, and what the call gives (Data, uAUTH). */
public class ReturnCode {
    /**
     * Field names keep the server's capitalisation so they match the response keys.
     */
    public String ReturnCode;
    public String Message;
    public String Data;
    public String uAUTH;
}
