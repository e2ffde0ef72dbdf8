package example.gamecenter;

import static example.gamecenter.ApiServer.answer;

/**
 * Calls of the web pages' JS bridge: the signed-in user's points for the "loginInfo" event
 * (LoginInfoEvent). The behaviour dots and the monitor reports are stored by AppRoutes.
 */
public class MiscRoutes implements ApiServer.Routes {

    private Store st;

    @Override
    public void register(ApiServer server) {
        st = server.store();
        server.on("/index/integralmall/getAppuserScore", this::userScore);
    }

    /** data: the points of appuserid, whose token must match. */
    private Object userScore(Request req) {
        Store.User user = st.user(req.get("appuserid"));
        if (user == null || !user.token.equals(req.get("token"))) {
            return answer(1, "请先登录", null);
        }
        return answer(0, "ok", String.valueOf(user.score));
    }
}
