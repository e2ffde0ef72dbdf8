/*
 * Parses the raw advert parameter map into an AdParams object, which the concrete actions read
 * after calling super.parseIntent. Every key it copies is normalised, so a missing or empty value
 * becomes an empty string and never null.
 */
package com.dalsalor.common.advert.Action;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;

public class BaseAction implements AdvertAction{

    /**
     * Replaced on every parseIntent call, so it holds only the latest parameters. Null means the
     * map was null or empty.
     */
    protected AdParams mAdParams;

    @Override
    public void parseIntent(HashMap<String, String> adParams) {
        // A null or empty map also clears any earlier result, so subclasses must check for null
        // before reading.
        if(adParams == null || adParams.size()==0){
            mAdParams = null;
            return;
        }
        mAdParams = new AdParams();
        mAdParams.setContent(TextUtils.isEmpty(adParams.get("content")) ? "" : adParams.get("content"));
        mAdParams.setKey(TextUtils.isEmpty(adParams.get("key")) ? "" : adParams.get("key"));
        mAdParams.setPlatformid(TextUtils.isEmpty(adParams.get("platformid")) ? "" : adParams.get("platformid"));
        mAdParams.setCategoryid(TextUtils.isEmpty(adParams.get("categoryid")) ? "" : adParams.get("categoryid"));
        mAdParams.setOpentime(TextUtils.isEmpty(adParams.get("opentime")) ? "" : adParams.get("opentime"));
        mAdParams.setClassifygameid(TextUtils.isEmpty(adParams.get("classifygameid")) ? "" : adParams.get("classifygameid"));
        // Only the url goes through the one-argument URLDecoder.decode, so "a%20b" or "a+b"
        // becomes "a b". A malformed escape such as "%2" throws IllegalArgumentException out of
        // parseIntent.
        mAdParams.setUrl(URLDecoder.decode(TextUtils.isEmpty(adParams.get("url")) ? "" : adParams.get("url")));
        mAdParams.setGamename(TextUtils.isEmpty(adParams.get("gamename")) ? "" : adParams.get("gamename"));
        mAdParams.setGameicon(TextUtils.isEmpty(adParams.get("gameicon")) ? "" : adParams.get("gameicon"));
        mAdParams.setType(TextUtils.isEmpty(adParams.get("type")) ? "" : adParams.get("type"));
        mAdParams.setLink_id(TextUtils.isEmpty(adParams.get("link_id")) ? "" : adParams.get("link_id"));
        mAdParams.setArttype(TextUtils.isEmpty(adParams.get("arttype")) ? "" : adParams.get("arttype"));
        mAdParams.setFrienduid(TextUtils.isEmpty(adParams.get("frienduid")) ? "" : adParams.get("frienduid"));
        mAdParams.setStyle(TextUtils.isEmpty(adParams.get("style")) ? "" : adParams.get("style"));
        mAdParams.setName(TextUtils.isEmpty(adParams.get("name")) ? "" : adParams.get("name"));

    }

    /**
     * Returns "-1", which is not one of the AdvertAction codes.
     */
    @Override
    public String getIndex() {
        return "-1";
    }
}
