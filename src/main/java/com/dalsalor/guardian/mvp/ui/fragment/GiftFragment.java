/*
 * Lists the gifts of one game and lets a logged-in user claim one, then shows the claim result in
 * a centred popup over a dimmed window. newInstance stores the game id in the arguments; initData
 * reads it, builds the list around the giftList field, wires the claim click and asks the injected
 * GiftListPresenter for the gifts. The presenter reports back through showGifts, which refills
 * giftList or tells the hosting GameInfoActivity the list is empty. It also calls showGiftResult,
 * which builds the popup. giftList is the same list the adapter holds, so click positions index
 * into it directly.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.app.Service;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.component.GiftComponent;
import com.dalsalor.guardian.di.module.GiftFragmentModule;
import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.presenter.GiftListPresenter;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GiftAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseFragment<GiftListPresenter> implements GiftContract.View2{

    @BindView(R.id.rcv_kaifu)
    RecyclerView mRcvKaifu;
    @BindView(R.id.collapsible_btn)
    LinearLayout mCollapsibleBtn;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    /**
     * Created in initData and used by showGifts, which therefore relies on initData having run.
     */
    private GiftAdapter2 adapter;
    /**
     * Shared with adapter from construction on; showGifts changes it in place rather than
     * replacing it.
     */
    private List<GiftResult.DataListBean> giftList = new ArrayList<>();
    /**
     * Rebuilt on every showGiftResult call; the popup's buttons read this field when clicked, so
     * they dismiss whichever popup is current at that time.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Read from the arguments set by newInstance, so each instance keeps its own id and it
     * survives recreation.
     */
    private String giftGameId;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    View rootView;

    public static GiftFragment newInstance(String gameId){
        GiftFragment giftFragment = new GiftFragment();
        Bundle args = new Bundle();
        args.putString("giftGameId", gameId);
        giftFragment.setArguments(args);
        return giftFragment;
    }

    // Injects the presenter and its dependencies.
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // GiftFragmentModule receives this fragment as the view; inject fills mPresenter, which
        // initData and the claim click use.
        GiftComponent.newBuilder()
                .initialize(appComponent)
                .giftFragmentModule(new GiftFragmentModule(this))
                .build()
                .inject(this);
    }


    // Inflates the fragment layout.
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_kaifu, container, false);
        return rootView;
    }


    // Sets up the gift list and starts loading it.
    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // Without arguments giftGameId stays null, and that null is what gets passed to the
            // presenter.
            giftGameId = getArguments().getString("giftGameId");
        }
        mTitleTv.setText(R.string.string_gameinfo_gift_title);
        // The collapsible button bound from the layout is not used by this list, so it is hidden.
        mCollapsibleBtn.setVisibility(View.GONE);
        mRcvKaifu.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GiftAdapter2(getActivity(), R.layout.rcv_gameinfo_gift_item, giftList);
        mRcvKaifu.setAdapter(adapter);
        // bindToRecyclerView comes before setEmptyView because the empty view is inflated against
        // the bound RecyclerView; it then shows while giftList is empty.
        adapter.bindToRecyclerView(mRcvKaifu);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only clicks on view_gift_right are handled; other child ids fall through the
                // switch.
                switch (view.getId()) {

                    //领取礼包
                    case R.id.view_gift_right:
                        if (GuardianApplication.isLoggedIn()) {
                            //status==0：已领取   否则未领取
                            if (giftList.get(position).getStatus() == 0) {
                                ToastUtils.show(getActivity().getApplicationContext(), "\u4f60\u5df2\u9886\u53d6\u4e86\u8be5\u793c\u5305");
                            } else {
                                // A remaining count of zero shows a toast instead of sending a
                                // request.
                                if (giftList.get(position).getNumber() == 0) {
                                    ToastUtils.show(getActivity().getApplicationContext(), "\u624b\u6162\u54af,\u8be5\u793c\u5305\u5df2\u88ab\u9886\u5b8c");
                                } else {
                                    // Appending "" turns the id into its string form, e.g. 42
                                    // becomes "42", for the presenter's claim request.
                                    mPresenter.receiveGift(giftList.get(position).getId()+"");
                                }
                            }
                        } else {
                            launchActivity(new Intent(getActivity(),LoginActivity.class));
                        }

                        break;


                }

            }

        });
        // Requested last, after the adapter and listener exist, so showGifts has an adapter to
        // fill.
        mPresenter.getGiftList(giftGameId);

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    // Shows a message to the user.
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
    }

    // Starts the given activity.
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws, and the fragment must be attached so getActivity() is non-null.
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    // Closes this view; nothing to do for a fragment.
    @Override
    public void killMyself() {

        
    }
    /**
     * A non-empty list replaces giftList's contents and resets the adapter's data. A null or empty
     * list is handed to the host, which must be a GameInfoActivity for the cast to succeed.
     */
    @Override
      public void showGifts(List<GiftResult.DataListBean> list) {

        if (list != null && list.size() > 0) {
            giftList.clear();
            giftList.addAll(list);

            adapter.setNewData(giftList);
        }else{
            ((GameInfoActivity)getActivity()).onGiftEmpty();
        }
    }
    @Override
    public void showGiftResult(final BaseMesgResult result) {
        if(result!=null) {
            TextView mContentTv, mCancelTv;
            // A fresh view is inflated for each result without a parent, so its size is set by the
            // PopupWindow below.
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_gift_tips, null);
            RelativeLayout mErrLayout;
            LinearLayout mSucLayout;
            // Code 0 fills the success part as inflated. Any other code hides rl_gift_suc, shows
            // rl_gift_err and puts the server message in tv_content.
            if(result.getCode()==0) {
                mCancelTv = popupView.findViewById(R.id.btn_ensure);
                mContentTv = popupView.findViewById(R.id.tv_gift);
                // The text is a fixed prefix followed by the gift code from getGetGiftVo, which
                // must be non-null on success.
                mContentTv.setText("\u793c\u5305\u7801 \uff1a" + result.getGetGiftVo().getCode());
                mCancelTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Copies the gift code to the clipboard, shows a short toast and closes
                        // the popup.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Service.CLIPBOARD_SERVICE);
                            clipboardManager.setText(result.getGetGiftVo().getCode());
                        } else {
                            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getActivity().getSystemService(Service.CLIPBOARD_SERVICE);
                            android.content.ClipData clipData = ClipData.newPlainText(null, result.getGetGiftVo().getCode());
                            clipboardManager.setPrimaryClip(clipData);
                        }
                        Toast.makeText(getActivity().getApplicationContext(), "\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f", Toast.LENGTH_SHORT).show();
                        popupWindow.dismiss();
                    }
                });
            }else{
                mErrLayout = popupView.findViewById(R.id.rl_gift_err);
                mSucLayout = popupView.findViewById(R.id.rl_gift_suc);

                mContentTv = popupView.findViewById(R.id.tv_content);
                mCancelTv = popupView.findViewById(R.id.btn_cancel);
                mSucLayout.setVisibility(View.GONE);
                mErrLayout.setVisibility(View.VISIBLE);
                mContentTv.setText(result.getMessage());
                mCancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
            }
            // Width is 90% of the screen width, e.g. 1080 px gives 972, and the height wraps the
            // content. true makes the popup focusable.
            popupWindow = new PopupWindow(this.popupView, (int)(ScreenTools.getWindowsWidth(getActivity())*0.9),ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setAnimationStyle(R.style.LeftAnimation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set together with outside-touchable so that a touch outside
            // the popup dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Every dismissal, by button or outside touch, runs this and undoes the dimming
            // applied just before showing.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER,0,0);

        }
    }

    /**
     * Sets the alpha of the activity's whole window, where 1.0 is opaque and 0.5 half transparent.
     * The value only takes effect once it is written back through setAttributes, and the fragment
     * must be attached to an activity.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
        localLayoutParams.alpha = f;
        getActivity().getWindow().setAttributes(localLayoutParams);
    }

    @Override
    public void showNoData() {
        // A no-data report asks for the list again with the same game id.
        mPresenter.getGiftList(giftGameId); }

}
