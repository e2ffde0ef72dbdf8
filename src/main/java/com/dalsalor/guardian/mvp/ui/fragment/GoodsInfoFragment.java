/*
 * Shows a product's description and a sideways-scrolling row of its images, both taken from the
 * arguments Bundle that newInstance fills. The framework calls setupFragmentComponent to inject
 * the presenter, then initView to inflate the layout, then initData. initData reads the Bundle
 * into the two fields, sets the collapsible text, and then either attaches an image adapter or
 * hides the image row when there are no images. Tapping an image opens ViewBigImageActivity with
 * the whole URI list and the tapped index.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerGoodsInfoComponent;
import com.dalsalor.guardian.di.module.GoodsInfoModule;
import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.presenter.ClearablePresenter;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ImageListAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsInfoFragment extends BaseFragment<ClearablePresenter> implements EmptyContract.View2 {

    /**
     * Per instance; filled from the fragment's arguments Bundle in initData.
     */
    private ArrayList<String> imageUris = new ArrayList<>();
    /**
     * Starts empty, but initData sets it to null when the Bundle has no "description" entry;
     * TextUtils.isEmpty treats both cases the same.
     */
    private String description = "";
    @BindView(R.id.goods_info_horizontal)
    RecyclerView mHorizontalLayout;
    @BindView(R.id.goods_info_expandable)
    CollapsibleView mTvGameDescShow;
    ImageListAdapter adapter;
    int lastPosition = -1, selectedPosition = -1;

    /**
     * Arguments are kept in the fragment's arguments Bundle, so a fragment recreated by the
     * system sees its own values. uris must be non-null, or the list copy throws.
     */
    public static GoodsInfoFragment newInstance(List<String> uris,String desc) {
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle args = new Bundle();
        // The keys "imageUris" and "description" must match the keys initData reads back.
        args.putStringArrayList("imageUris", new ArrayList<>(uris));
        args.putString("description", desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module that holds this
        // fragment as its view, then injects this fragment's fields, mPresenter among them.
        DaggerGoodsInfoComponent
                .builder()
                .appComponent(appComponent)
                .goodsInfoModule(new GoodsInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_goods_info,container,false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // getStringArrayList returns null when the key is absent, so imageUris can be null
            // from here on; the size check below tests for that.
            imageUris = args.getStringArrayList("imageUris");
            description = args.getString("description");
        }

        // When the description is null or empty, the text view keeps whatever its layout gives it.
        if (!TextUtils.isEmpty(description))
        mTvGameDescShow.setText(description);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation keeps all images in one row that scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalLayout.setLayoutManager(linearLayoutManager);
        if (imageUris != null && imageUris.size() > 0) {
            //存放图片地址的数组
            String[] imageList = new String[imageUris.size()];
            //遍历图片地址集合到数组
            for (int i = 0; i < imageUris.size(); i++) {
                imageList[i] = imageUris.get(i);
            }

            // The adapter receives this fragment's own list.
            adapter = new ImageListAdapter(getActivity(), R.layout.screen_item, imageUris);
            mHorizontalLayout.setAdapter(adapter);
            //点击放大图片
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The keys "selet", "code" and "imageuri" are read by the receiving activity;
                    // "code" carries the tapped position, so tapping the third image sends 2.
                    bundle.putInt("selet", 2);
                    bundle.putInt("code", position);
                    // This sends the same list the adapter shows, so the tapped position indexes
                    // it directly.
                    bundle.putStringArrayList("imageuri", imageUris);
                    Intent intent=new Intent(getActivity(), ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } else {
            // With no images the row is removed from the layout entirely, and only the description
            // stays.
            mHorizontalLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

}
