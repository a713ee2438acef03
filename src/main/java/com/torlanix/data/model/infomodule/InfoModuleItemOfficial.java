package com.torlanix.data.model.infomodule;

/** An article of the shop (an info module) as the home recommends it. */
public class InfoModuleItemOfficial {
    /**
     * Field names keep the server's capitalisation so they match the response keys.
     */
    public String InfoModuleTypeDesc;
    public int ModuleId;
    public String Title;
    public String PicUrl;
}
