package app.presenter;

import app.base.BasePresenter;
import app.http.request.ApiRequest;
import app.view.GameDiscountView;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailDiscountPresenter extends BasePresenter<GameDiscountView> {
    public GameDiscountView view;

    public GameDetailDiscountPresenter(GameDiscountView gameDetailDiscountView) {
        Intrinsics.checkNotNullParameter(gameDetailDiscountView, "gameDetailDiscountView");
        view = gameDetailDiscountView;
    }

    /**
     * Claims coupon id for uid; the id goes out as deduction_id, and the answer's b reaches
     * showDiscountTitle.
     */
    public final void getCoupons(String uid, String id) {
        new ApiRequest("/cdcloud/game/get_gamededuction").addParam("deduction_id", id).addParam("uid", uid)
                .execute(new GameDetailDiscountStringCallBack(this));
    }

    /**
     * Loads the coupons of game gid for uid; the list d reaches showGameDiscounts.
     */
    public final void getDetailDiscount(String uid, String gid) {
        new ApiRequest("/cdcloud/game/gamedeductions").addParam("gid", gid).addParam("uid", uid)
                .execute(new GameDetailDiscountListCallBack(this));
    }
}
