/*
 * Dispatches an advert's parameter map to the action registered for its type code. A single lazily
 * created manager fills a table with one shared action instance per code, from "1" to "20". excute
 * looks up the map's type value and hands the whole map to that action's parseIntent, which parses
 * it and may start a screen.
 */
package com.dalsalor.common.advert;

import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.advert.Action.AdvertAction;
import com.dalsalor.common.advert.Action.ChargeAction;
import com.dalsalor.common.advert.Action.ClassifyAction;
import com.dalsalor.common.advert.Action.ClassifyChoiceAction;
import com.dalsalor.common.advert.Action.FriendsAction;
import com.dalsalor.common.advert.Action.FriendsDetailAction;
import com.dalsalor.common.advert.Action.FriendsSearchAction;
import com.dalsalor.common.advert.Action.GameDetailAction;
import com.dalsalor.common.advert.Action.HomeAction;
import com.dalsalor.common.advert.Action.HomeModelAction;
import com.dalsalor.common.advert.Action.QuestionAction;
import com.dalsalor.common.advert.Action.QuestionSearchAction;
import com.dalsalor.common.advert.Action.RecommendAction;
import com.dalsalor.common.advert.Action.ScoreShoppingAction;
import com.dalsalor.common.advert.Action.ScoreTaskAction;
import com.dalsalor.common.advert.Action.ShareAction;
import com.dalsalor.common.advert.Action.StrategyAction;
import com.dalsalor.common.advert.Action.StrategySearchAction;
import com.dalsalor.common.advert.Action.UrlAction;
import com.dalsalor.common.advert.Action.UserAction;
import com.dalsalor.common.advert.Action.WelfareAction;

import java.util.HashMap;

public class AdvertManager {
    /**
     * Written only during construction and only read afterwards. Each instance in it is reused for
     * every call, so an action's parsed parameters are overwritten each time.
     */
    private HashMap<String, AdvertAction> DELEGATE = new HashMap();

    /**
     * The holder class is initialised on the first call to getInstance, and the language's class
     * initialisation rules ensure the manager is built only once, even across threads.
     */
    private static class Holder{
        private static AdvertManager INSTANCE = new AdvertManager();
    }

    private AdvertManager(){
        init();
    }

    public static AdvertManager getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Registers twenty actions, one for each code from "1" to "20". The keys are the literal
     * values of the AdvertAction constants; for example "14" is GameDetail.
     */
    private void init() {
        DELEGATE.put("10", new FriendsAction());
        DELEGATE.put("11", new UrlAction());
        DELEGATE.put("4", new UserAction());
        DELEGATE.put("2", new ClassifyAction());
        DELEGATE.put("5", new HomeAction());
        DELEGATE.put("7", new ScoreShoppingAction());
        DELEGATE.put("8", new ScoreTaskAction());
        DELEGATE.put("3", new ChargeAction());
        DELEGATE.put("6", new WelfareAction());
        DELEGATE.put("14", new GameDetailAction());
        DELEGATE.put("13", new StrategyAction());
        DELEGATE.put("16", new ClassifyChoiceAction());
        DELEGATE.put("20", new QuestionAction());
        DELEGATE.put("15", new HomeModelAction());
        DELEGATE.put("12", new FriendsDetailAction());
        DELEGATE.put("17", new FriendsSearchAction());
        DELEGATE.put("18", new QuestionSearchAction());
        DELEGATE.put("19", new StrategySearchAction());
        DELEGATE.put("9",new ShareAction());
        DELEGATE.put("1",new RecommendAction());

    }

    /**
     * Returns quietly for a null or empty map, a missing or empty type, or a type with no
     * registered action. For {type=14, classifygameid=7} it finds GameDetailAction and logs "14",
     * and that action opens GameInfoActivity with gameId "7" and platformid "0".
     */
    public void excute(HashMap<String, String> params){
        if(params == null || params.size()==0)
            return;
        String type = params.get("type");

        if(TextUtils.isEmpty(type)){
            Log.e("xxx","return");
            return;
        }

        AdvertAction advertAction = DELEGATE.get(type);
        if(advertAction == null)
            return;
        Log.e("xxx",advertAction.getIndex());
        advertAction.parseIntent(params);
    }
}
