/*
 * Supplies the app's fixed identity and settings to the Titanium runtime. The constructor writes
 * each setting into both the system property store and the app property store with the same value.
 * The getters return constants, so nothing reported here changes after construction.
 */
package com.telviro.coach.footy;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class FootyCoachAppInfo implements ITiAppInfo
{
    private static final String LCAT = "AppInfo";

    public FootyCoachAppInfo(TiApplication app) {
        TiProperties systemProperties = app.getSystemProperties();
        TiProperties appProperties = app.getAppProperties();

        
            // Each key is set in both stores so that readers of either store see the same value.
            // Changing one line of a pair without the other makes the two stores disagree.
            systemProperties.setString("ti.facebook.appid", "YOUR_FACEBOOK_APP_ID");
            appProperties.setString("ti.facebook.appid", "YOUR_FACEBOOK_APP_ID");
        
            systemProperties.setString("ti.ui.defaultunit", "system");
            appProperties.setString("ti.ui.defaultunit", "system");
        
            systemProperties.setBool("ti.android.bug2373.finishfalseroot", true);
            appProperties.setBool("ti.android.bug2373.finishfalseroot", true);
        
            systemProperties.setString("ti.deploytype", "production");
            appProperties.setString("ti.deploytype", "production");
        
            systemProperties.setString("GCM_sender_id", "YOUR_GCM_SENDER_ID");
            appProperties.setString("GCM_sender_id", "YOUR_GCM_SENDER_ID");
        
    }

    public String getId() {
        return "com.telviro.coach.footy";
    }

     public String getName() {
        return "Footy Coach";
     }

     public String getVersion() {
        return "1.5";
     }
     
     public String getPublisher() {
        return "Sample Studio";
     }

     public String getUrl() {
        return "http://sample-studio.example";
     }

     public String getCopyright() {
        return "2013 by Sample Studio";
     }

     public String getDescription() {
        return "Manage your own AFL team of current and past players. Win simulated matches against thousands of other users to build your team into the history books.";
     }

     public String getIcon() {
        return "appicon.png";
     }

     /**
      * Reports analytics as turned off.
      */
     public boolean isAnalyticsEnabled() {
        return false;
     }

     public String getGUID() {
        return "YOUR_APP_GUID";
     }

     /**
      * The app is reported as not fullscreen, while the navigation bar below is reported as
      * hidden.
      */
     public boolean isFullscreen() {
        return false;
     }

     public boolean isNavBarHidden() {
        return true;
     }

}
