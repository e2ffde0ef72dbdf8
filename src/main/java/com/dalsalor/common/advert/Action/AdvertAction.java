/*
 * Defines the contract that every advert action implements, and the string type codes that pick
 * one action.
 */
package com.dalsalor.common.advert.Action;

import java.util.HashMap;

/**
 * The codes run from "1" to "20", one per action. AdvertManager registers its actions under these
 * same literal strings, so changing a value here means changing the matching key there.
 */
public interface AdvertAction {
    public static final String Recommend = "1";
    public static final String Classify = "2";
    public static final String Charge = "3";
    public static final String User = "4";
    public static final String Home = "5";
    public static final String Welfare = "6";
    public static final String ScoreShopping = "7";
    public static final String ScoreTask = "8";
    public static final String Share = "9";
    public static final String Friends = "10";
    public static final String URL = "11";
    public static final String FriendsDetail = "12";
    public static final String Strategy = "13";
    public static final String GameDetail = "14";
    public static final String HomeModel = "15";
    public static final String ClassfyChoice = "16";
    public static final String FriendsSearch = "17";
    public static final String QuestionSearch = "18";
    public static final String StrategySearch = "19";
    public static final String Quetion = "20";


    /**
     * Receives the raw advert parameters. Implementations parse them and may start a screen.
     */
    void parseIntent(HashMap<String, String> adParams);

    /**
     * Returns the type code of the implementing action, which AdvertManager logs before
     * dispatching.
     */
    String getIndex();
}
