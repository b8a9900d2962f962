package com.example.mtw.bean;

import java.util.List;

/**
 * The help centre reply from ServerUrls.GetHelpCenterinformation: its list of help videos.
 */
public class HelpCenterBean {
    private List<HelperVideo> list;

    public List<HelperVideo> getList() {
        return list;
    }
}
