/*
 * Shows the cart's promotions in a list and lets the user apply the selected one. onCreate binds
 * views, reads the shared cart from AppStateHolder and fills an adapter. The adapter's callbacks
 * return through onAdvantageChanged and onItemChanged, which set or clear selectedAdvantage and
 * enable or disable the validate button. applyAdvantage turns the selection into a one-item
 * request, shows the progress bar and posts the request with done, fail and always callbacks. The
 * nested Prepare class builds the Intent for this screen during navigation and resolves only when
 * a cart exists.
 */
package com.zalvirex.showroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvirex.showroom.adapters.AdvantageListAdapter;
import com.cybevel.core.api.repositories.CartRepository;
import com.cybevel.vortex.exposed.VXError;
import com.cybevel.vortex.exposed.VXPreparator;
import com.cybevel.vortex.exposed.VXPrepare;
import com.cybevel.vortex.exposed.VXTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;

import unnamed.AdvantageCallbacks;
import unnamed.AdvantageViewModel;
import unnamed.AdvantagesListener;
import unnamed.ActionDoneCallback;
import unnamed.AppErrorsKt;
import unnamed.AppStateHolder;
import unnamed.CartAdvantagesHandler;
import unnamed.CartRequestFactory;
import unnamed.CartState;
import unnamed.ClearableView;
import unnamed.ClickHandler;
import unnamed.FailCallback;
import unnamed.GenericAlwaysCallback;

public class CartAdvantagesActivity extends BaseActivity implements AdvantageCallbacks, ClearableView {

	public static final int UNSET_VALUE = 0;

	@BindView(com.zalvirex.showroom.R.id.root)
	public ConstraintLayout mRoot;

	@BindView(com.zalvirex.showroom.R.id.toolbar)
	public Toolbar mToolbar;

	@BindView(com.zalvirex.showroom.R.id.btn_validate)
	public Button mBtnValidate;

	@BindView(com.zalvirex.showroom.R.id.advantages_list)
	public RecyclerView mAdvantagesList;

	@BindView(com.zalvirex.showroom.R.id.progressBar)
	public CircularProgressIndicator mProgressBar;

	public CartState cartViewModel;
	public AdvantageViewModel selectedAdvantage = null;
	public AdvantagesListener pendingRequest = null;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.zalvirex.showroom.R.layout.activity_cart_advantages);
		ButterKnife.bind(this, getWindow().getDecorView());
		// If getCart returns null, cartViewModel stays null and the list below falls back to
		// empty.
		if (AppStateHolder.getCart() != null) {
			cartViewModel = AppStateHolder.getCart();
		}
		setSupportActionBar(mToolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		// The empty default keeps the adapter valid when there is no cart or the cart has no
		// promotions.
		List<AdvantageViewModel> content = Collections.emptyList();
		if (cartViewModel != null && cartViewModel.getPromotions() != null) {
			content = cartViewModel.getPromotions();
		}
		AdvantageListAdapter advantageListAdapter = new AdvantageListAdapter(content,
			this, true, new CartAdvantagesHandler(this));

		mAdvantagesList.setLayoutManager(new LinearLayoutManager(this));
		mAdvantagesList.setAdapter(advantageListAdapter);
		mBtnValidate.setOnClickListener(new ClickHandler(this));
		// Hidden at start; applyAdvantage shows it before each request.
		mProgressBar.hide();
	}

	@Override
	public void onResume() {
		super.onResume();
		AppErrorsKt.getPulsar(this).unlock();
	}

	@Override
	public boolean onSupportNavigateUp() {
		supportFinishAfterTransition();
		return true;
	}

	@Override
	public void clearPresenter() {
		this.pendingRequest = null;
	}


	@Override
	public void onAdvantageApplied(long vpId) {
		applyAdvantage(vpId);
	}

	/**
	 * Returns without sending anything when no advantage is selected. A vpId of -1 leaves out the
	 * vp_id key; for example, vpId 42 adds vp_id=42 next to type 2 and quantity 1.
	 */
	public final void applyAdvantage(long vpId) {
		if (selectedAdvantage == null) {
			return;
		}

		// A null id or version falls back to UNSET_VALUE (0), so the request always carries both
		// keys. For example, id null and version 3 logs id=0, version=3.
		long id = selectedAdvantage.getId() != null ? selectedAdvantage.getId() : UNSET_VALUE;
		int version = selectedAdvantage.getVersion() != null ? selectedAdvantage.getVersion() : UNSET_VALUE;
		AppErrorsKt.getPulsar().log("CartAdvantagesActivity - onApplyAdvantage - id=" + id + ", version=" + version + ", vp_id=" + vpId);
		Map<String, Object> advantageParams = new HashMap<>();
		advantageParams.put("type", 2);
		advantageParams.put("quantity", 1);
		advantageParams.put("advantage_id", id);
		advantageParams.put("version", version);

		if (vpId != -1L) {
			advantageParams.put("vp_id", vpId);
		}
		// postCartItems takes a list of item maps; this call always sends exactly one.
		ArrayList<Map<String, Object>> postParams = new ArrayList<>();
		postParams.add(advantageParams);

		//promise chaining
		mProgressBar.show();
		// The origin is the CART value. The two always callbacks run whether the request ends in
		// done or in fail.
		CartRequestFactory.postCartItems(this, postParams, CartRepository.CartOrigin.CART.getValue())
			.done(new ActionDoneCallback(this))
			.fail(new FailCallback(this))
			.always(new GenericAlwaysCallback(this))
			.always(createGenericAlwaysCallback(this));
	}

	@Override
	public void onAdvantageChanged(int position, AdvantageViewModel advantage) {
		// Any selection enables validation, and applyAdvantage then has an advantage to send.
		selectedAdvantage = advantage;
		mBtnValidate.setEnabled(true);
	}

	@Override
	public void onItemChanged(int position) {
		// Any other item change clears the selection and disables validation, so applyAdvantage
		// returns early until a new selection is made.
		selectedAdvantage = null;
		mBtnValidate.setEnabled(false);
	}

	/**
	 * Builds, before navigation, the Intent for the target class taken from the transaction's
	 * resource.
	 */
	@VXPrepare
	public static class Prepare extends VXPreparator{
		@Override
		public Promise<VXTransaction, VXError, Object> prepare(Deferred<VXTransaction, VXError, Object> deferred, VXTransaction transaction) {
			Promise<VXTransaction, VXError, Object> promise = deferred.promise();
			Intent intent = new Intent(transaction.getContext(), (Class<?>) transaction.getVxResource().getTarget());
			// Without a cart, this method does not resolve the deferred. The Intent is still
			// attached to the resource in either case.
			if (AppStateHolder.getCart() != null) {
				deferred.resolve(transaction);
			}
			transaction.getVxResource().setResource(intent);
			return promise;
		}
	}
}
