/*
 * Builds GET requests for campaigns: the outer class for the campaign list URL, and InAppTemplate
 * for a single template's zip URL. InAppTemplate keeps the campaign so the caller can match the
 * response to it through getCampaign. Both append the same query string of FAID, bundle id, device
 * id, language, density, in-app API version, SDK version and platform.
 */
package com.dorbevex.android.internal.network;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.utils.Ln;

import java.net.MalformedURLException;
import java.net.URL;

class HTTPCampaign extends HTTPMessage {

    private final static Ln logger = new Ln(HTTPCampaign.class);

    public HTTPCampaign(NorleNor.ApiMode apiContext, URL url) {
        super(apiContext, HTTPMethod.GET, createURL(url), null);
    }


    /**
     * The query is appended with '?', so the base URL must carry no query of its own, and values
     * are concatenated directly. On MalformedURLException the error is logged and null is
     * returned, and that null becomes the request URL.
     */
    private static URL createURL(URL url) {
        URL newUrl = null;
        try {
            // For a base ending in /campaigns the result reads
            // /campaigns?FAID=<id>&bundleId=<bundle>&...&sdkPlatform=<platform>, with the
            // inapp_api_version name taken from the constant rather than written as a literal.
            newUrl = new URL(url + "?" + "FAID=" + Configuration.getDorbeVexId()
                    + "&" + "bundleId=" + Configuration.getBundleId() + "&"
                    + "deviceId=" + Configuration.getDeviceId() + "&"
                    + "lang=" + Configuration.getLang() + "&" + "dpi=" + Configuration.getDeviceDensity() + "&"
                    + Constants.JSON_API_VERSION + "=" + Configuration.getInAppAPIVersion()
                    + "&" + "sdkVersion=" + NorleNor.getSDKVersion()
                    + "&" + "sdkPlatform=" + Configuration.getSdkPlatform());
        } catch (MalformedURLException e) {
            logger.e("Impossible to build Campaign url...", e);
        }
        return newUrl;
    }

    public static class InAppTemplate extends HTTPMessage {

        private InAppTemplateCampaign campaign;

        /**
         * campaign.getZipURL() is called before the field is set, so a null campaign throws
         * NullPointerException here.
         */
        public InAppTemplate(NorleNor.ApiMode apiContext, InAppTemplateCampaign campaign) {
            super(apiContext, HTTPMethod.GET, buildInAppUrl(campaign.getZipURL()), null);
            this.campaign = campaign;
        }

        /**
         * The campaign string is first parsed on its own, so a malformed campaign URL is caught by
         * the same handler and yields null. Keep the parameter list in step with createURL above,
         * which builds the same query.
         */
        private static URL buildInAppUrl(String campaignURL) {
            URL newUrl = null;
            try {
                newUrl = new URL(new URL(campaignURL) + "?" + "FAID=" + Configuration.getDorbeVexId()
                        + "&" + "bundleId=" + Configuration.getBundleId() + "&"
                        + "deviceId=" + Configuration.getDeviceId() + "&"
                        + "lang=" + Configuration.getLang() + "&" + "dpi=" + Configuration.getDeviceDensity() + "&"
                        + Constants.JSON_API_VERSION + "=" + Configuration.getInAppAPIVersion()
                        + "&" + "sdkVersion=" + NorleNor.getSDKVersion()
                        + "&" + "sdkPlatform=" + Configuration.getSdkPlatform());
            } catch (MalformedURLException e) {
                logger.e("Impossible to build InApp Template url.",e);
            }
            return newUrl;
        }

        public InAppTemplateCampaign getCampaign() {
            return campaign;
        }
    }

}
