/*
 * Shows one image in an ImageView and, when the image is tapped, opens GoodGameDetailActivity with
 * gid, bgColor and picUrl. onCreate copies these values and url from the arguments before the base
 * creation runs. initView then loads url through Glide. Nothing is fetched from the network for
 * data, and loadData is empty.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elmefen.btbox.R;
import com.elmefen.btbox.ui.activity.GoodGameDetailActivity;

import java.util.HashMap;

import app.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GoodHeadPicFragment extends BaseFragment {
    public String gid = "";
    public String url = "";

    public String picUrl = "";

    @Override
    public void initView() {
        // A resize query is appended to url. For a url of a.jpg, Glide loads
        // a.jpg?x-oss-process=image/resize,m_fill,w_720,h_1120.
        Glide.with(getActivity()).load(url+"?x-oss-process=image/resize,m_fill" + ",w_" + 720 + ",h_" + 1120).into((ImageView) findCachedViewById(R.id.iv_good_head_pic));
    }
    /**
     * Caches views by id. When getView() is null it returns null and caches nothing, and an id
     * that is not found is looked up again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        gid = String.valueOf(bundle != null ? bundle.getString("gid", "") : null);
        Bundle arguments = getArguments();
        // Reading url requires arguments, so their absence throws here.
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String string = arguments.getString("url", "");
        Intrinsics.checkNotNullExpressionValue(string, "arguments!!.getString(\"url\",\"\")");
        this.url = string;
        // When a key is absent, the current value is kept, so the default
        // bgColor below stays.
        bgColor = String.valueOf(getArguments().getString("bgColor", bgColor));
        // picUrl is only passed on when the image is tapped, while url is the image shown here.
        picUrl = String.valueOf(getArguments().getString("pic", picUrl));
        super.onCreate(savedInstanceState);
    }

    /**
     * Used when the arguments carry no bgColor, and passed unchanged to the detail screen.
     */
    public String bgColor = "#ff172452";
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views cached from the destroyed view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public void onLazyResume() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_good_head_pic;
    }
    @Override
    public void loadData() {

    }
    public HashMap viewCache;
    @Override
    public void initListener() {
        ((ImageView) findCachedViewById(R.id.iv_good_head_pic)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                androidx.fragment.app.FragmentActivity activity = getActivity();
                // Throws when getActivity() returns null.
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                // Reads the fields at tap time, so the values set in onCreate are the ones sent.
                GoodGameDetailActivity.start(activity, gid, bgColor, picUrl);
            }
        });

    }
}
