/*
 * Lists reported questions in a RecyclerView and lets the user vote each one up or down. The
 * adapter is handed this fragment as its ReportVoteListener, and each vote goes to a
 * ReportViewModel scoped to the activity. Two LiveData observers complete the loop. One replaces
 * the adapter's list and updates the loading dialog. The other toasts the server reply and, on
 * status 1, records the approval or decline with ReportLogger. onViewCreated must run first, since
 * it obtains the view model that onStart null-checks before requesting the "week" reports.
 */
package com.seltarex.ntsmcqs.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.bindings.ReportBinding;
import com.seltarex.ntsmcqs.extras.LoadingDialog;
import com.seltarex.ntsmcqs.helpers.ReportLogger;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.repository.ReportRepository;
import com.seltarex.ntsmcqs.util.ToastUtil;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;
import com.seltarex.ntsmcqs.viewmodel.ReportViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ReportFragment extends Fragment implements ReportVoteListener {

  /**
   * Holds the inflated layout only between onCreateView and onDestroyView; getBinding throws
   * outside that window.
   */
  private ReportBinding binding;
  /**
   * Created with the fragment rather than with its view, so it outlives onDestroyView and is
   * reattached in setupRecyclerView; it is handed this fragment, which is a ReportVoteListener.
   */
  private ReportAdapter adapter = new ReportAdapter(this);
  /**
   * Obtained from the hosting activity's ViewModelProvider in setupRecyclerView, so it stays null
   * until then and survives the fragment's view being rebuilt.
   */
  private ReportViewModel viewModel;
  /**
   * Stays null until onViewCreated builds it, so each use null-checks it.
   */
  private LoadingDialog loadingDialog;
  private HashMap viewCache;

  /**
   * Throws through checkNotNull when the binding is null, that is, before onCreateView or after
   * onDestroyView.
   */
  private final ReportBinding getBinding() {
    ReportBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  /**
   * Does nothing while the view model is unset, so it must follow setupRecyclerView. Both
   * observers use the view lifecycle owner, so they are dropped when the view is destroyed and a
   * rebuilt view registers fresh ones without duplicates.
   */
  private final void observeViewModel() {
    ReportViewModel model = this.viewModel;
    if(model != null) {
      LiveData reports = model.getReports();
      if(reports != null) {
        reports.observe(this.getViewLifecycleOwner(), (Observer)(new Observer<List<? extends MyReportModel>>() {
          @Override
          public final void onChanged(List<? extends MyReportModel> list) {
            // Each emission replaces the adapter's whole list; a null list fails the check below
            // and throws.
            ReportAdapter reportAdapter = ReportFragment.getAdapter(ReportFragment.this);
            Intrinsics.checkNotNullExpressionValue(list, "it");
            reportAdapter.setReports(list);
            // applyVisibility runs after every list update, once the dialog exists.
            LoadingDialog dialog = ReportFragment.getLoadingDialog(ReportFragment.this);
            if(dialog != null) {
              dialog.applyVisibility();
            }

          }
        }));
      }
    }

    model = this.viewModel;
    if(model != null) {
      LiveData voteResult = model.getVoteResult();
      if(voteResult != null) {
        voteResult.observe(this.getViewLifecycleOwner(), (Observer)(new Observer<GeneralResponse>() {
          @Override
          public final void onChanged(GeneralResponse it) {
            Context context = ReportFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ToastUtil.showShortToast(context, it.getMessage());
            // A toast is shown for every reply, but only status code 1 is logged: as an approval
            // when voted is "up" and as a decline for any other value.
            if(it.getStatusCode() == 1) {
              if(Intrinsics.areEqual(it.getVoted(), "up")) {
                (new ReportLogger()).approve(it.getId());
              } else {
                (new ReportLogger()).decline(it.getId());
              }
            }

          }
        }));
      }
    }

  }

  /**
   * Besides wiring the list, this obtains the view model. The provider returns the instance the
   * activity already holds if one exists, so the factory and its new ReportRepository only matter
   * on first creation.
   */
  private final void setupRecyclerView() {
    ViewModelProvider provider = new ViewModelProvider(this.requireActivity(),
        new ReflectiveViewModelFactory(new ReportRepository()));
    Class<ReportViewModel> modelClass = ReportViewModel.class;
    this.viewModel = provider.get(modelClass);
    RecyclerView recyclerView = this.getBinding().rcReportedQues;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcReportedQues");
    recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
    recyclerView = this.getBinding().rcReportedQues;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcReportedQues");
    recyclerView.setAdapter(this.adapter);
  }

  public void clearViewCache() {
    if(this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so returning to the fragment asks again for the "week" reports.
    ReportViewModel model = this.viewModel;
    if(model != null) {
      model.loadReportedQuestions("week");
    }

    LoadingDialog dialog = this.loadingDialog;
    if(dialog != null) {
      dialog.setMessage("loading reports...");
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // setupRecyclerView must come before observeViewModel, which skips observing while viewModel
    // is null.
    this.setupRecyclerView();
    this.observeViewModel();
    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    this.loadingDialog = new LoadingDialog(context);
    (new ReportLogger()).deleteExpired();
  }

  /**
   * Sends a "down" vote and toasts at once, before any reply; the reply's own toast arrives later
   * through the voteResult observer. If viewModel is null, only the toast appears.
   */
  @Override
  public void onDownVote(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    ReportViewModel model = this.viewModel;
    if(model != null) {
      model.voteReport("down", id);
    }

    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    ToastUtil.showShortToast(context, "report submitted..");
  }

  /**
   * Mirrors onDownVote with "up"; an "up" reply with status 1 is logged as an approval.
   */
  @Override
  public void onUpVote(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    ReportViewModel model = this.viewModel;
    if(model != null) {
      model.voteReport("up", id);
    }

    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    ToastUtil.showShortToast(context, "report submitted..");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    this.binding = ReportBinding.inflate(inflater, container, false);
    FrameLayout root = this.getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
    // Cleared because the fragment instance can outlive its view; later getBinding calls throw
    // until onCreateView runs again.
    this.binding = null;
  }

  /**
   * These static accessors let the anonymous observers reach the private fields.
   */
  public static final ReportAdapter getAdapter(ReportFragment fragment) {
    return fragment.adapter;
  }

  public static final LoadingDialog getLoadingDialog(ReportFragment fragment) {
    return fragment.loadingDialog;
  }
}
