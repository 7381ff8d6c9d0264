/*
 * Shows the logged-in user's profile and question-report counts. onCreate builds a UserViewModel
 * and a ReportViewModel via ReflectiveViewModelFactory; onViewCreated asks both to load data for
 * the session username, wires the change-password link and then observes both LiveData streams.
 * Each update is written into TextViews looked up through findCachedView, and failures are
 * reported as toasts. Without a session username nothing is loaded and MainActivity is started
 * instead.
 */
package com.seltarex.ntsmcqs.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.database.model.UserModel;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.network.response.StatisticsResponse;
import com.seltarex.ntsmcqs.network.response.UserResponse;
import com.seltarex.ntsmcqs.repository.ProfileRepository;
import com.seltarex.ntsmcqs.repository.ReportRepository;
import com.seltarex.ntsmcqs.util.ToastUtil;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;
import com.seltarex.ntsmcqs.viewmodel.ReportViewModel;
import com.seltarex.ntsmcqs.viewmodel.UserViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ProfileFragment extends Fragment {

    /**
     * Created in onCreate with this fragment as owner, so it survives view recreation.
     */
    private UserViewModel profileViewModel;
    private ReportViewModel statisticsViewModel;
    /**
     * Last profile received with statusCode 1, stored via setUserModel before showProfile reads it
     * back.
     */
    private UserModel userModel;

    /**
     * Maps view ids to views under getView(); filled by findCachedView and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Bound to the view lifecycle, so it is called from onViewCreated and stops at onDestroyView.
     * Only statusCode 1 with a non-null profile updates the screen; other codes toast the error
     * message, and statusCode 1 with a null profile does nothing.
     */
    private final void observeViewModels() {
        UserViewModel userViewModel = this.profileViewModel;
        LiveData liveData;
        if (userViewModel != null) {
            liveData = userViewModel.getUserProfile();
            if (liveData != null) {
                liveData.observe(this.getViewLifecycleOwner(), new Observer<UserResponse>() {
                    public final void onChanged(UserResponse it) {
                        if (it.getStatusCode() == 1) {
                            try {
                                if (it.getProfile() != null) {
                                    setUserModel(it.getProfile());
                                    showProfile(getUserModel());
                                }
                            } catch (Exception e) {
                                // Any exception while storing or showing the profile becomes a
                                // generic toast instead of propagating out of the LiveData
                                // callback.
                                Context context = getContext();
                                if (context != null) {
                                    ToastUtil.showShortToast(context, "something wrong happened!");
                                }
                            }
                        }
                        else {
                            Context ctx = getContext();
                            if (ctx != null) {
                                ToastUtil.showShortToast(ctx, it.getErrorMessage());
                            }
                        }

                    }
                });
            }
        }

        ReportViewModel reportViewModel = this.statisticsViewModel;
        if (reportViewModel != null) {
            liveData = reportViewModel.getStatistics();
            if (liveData != null) {
                liveData.observe(this.getViewLifecycleOwner(), new Observer<StatisticsResponse>() {
                    public final void onChanged(StatisticsResponse it) {

                        showStatistics(it);
                    }
                });
            }
        }
    }

    /**
     * Writes four counts as text via String.valueOf; the reported-questions field shows getTotal.
     * Any exception, such as the null check failing when findCachedView returns null after the
     * view is gone, stops the update with one toast and leaves fields already set in place.
     */
    private final void showStatistics(StatisticsResponse statisticsResponse) {
        try {
            TextView textView = (TextView)this.findCachedView(ViewIds.prof_approved);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_approved");
            textView.setText(String.valueOf(statisticsResponse.getApproved()));

            textView = (TextView)this.findCachedView(ViewIds.prof_suspendques);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_suspendques");
            textView.setText(String.valueOf(statisticsResponse.getSuspended()));

            textView = (TextView)this.findCachedView(ViewIds.prof_rejectedques);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_rejectedques");
            textView.setText(String.valueOf(statisticsResponse.getRejected()));

            textView = (TextView)this.findCachedView(ViewIds.prof_reportedques);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_reportedques");
            textView.setText(String.valueOf(statisticsResponse.getTotal()));
        } catch (Exception e) {
            Context context = this.getContext();
            if (context != null) {
                ToastUtil.showShortToast(context, "failed to update statistics");
            }
        }

    }

    /**
     * Sets six fields in order; if one fails, the earlier fields keep their new values and the
     * toast "failed to update profile." is shown.
     */
    private final void showProfile(UserModel userModel) {
        try {
            TextView textView = (TextView)this.findCachedView(ViewIds.prof_first_name);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_first_name");
            textView.setText(userModel.getFirstName());
            textView = (TextView)this.findCachedView(ViewIds.prof_last_name);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_last_name");
            textView.setText(userModel.getLastName());
            textView = (TextView)this.findCachedView(ViewIds.prof_email);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_email");
            textView.setText(userModel.getEmail());
            textView = (TextView)this.findCachedView(ViewIds.prof_username);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_username");
            textView.setText(userModel.getUsername());
            textView = (TextView)this.findCachedView(ViewIds.prof_province);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_province");
            textView.setText(userModel.getProvince());
            textView = (TextView)this.findCachedView(ViewIds.prof_joined);
            Intrinsics.checkNotNullExpressionValue(textView, "prof_joined");
            textView.setText(userModel.getJoined());
        } catch (Exception ex) {
            Context context = this.getContext();
            if (context != null) {
                ToastUtil.showShortToast(context, "failed to update profile.");
            }
        }


    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view or finds it under getView() and caches it; returns null when there
     * is no view. A lookup that finds nothing caches null and is retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both loads use the session username; each runs only if its view model was created in
        // onCreate.
        LoginSession session = LoginSession.INSTANCE;
        if (session.getUsername() != null) {
            UserViewModel userViewModel = profileViewModel;
            String userId;
            if (userViewModel != null) {
                userId = session.getUsername();
                Intrinsics.checkNotNull(userId);
                userViewModel.loadUserProfile(userId);
            }

            ReportViewModel reportViewModel = statisticsViewModel;
            if (reportViewModel != null) {
                userId = session.getUsername();
                Intrinsics.checkNotNull(userId);
                reportViewModel.loadReportedQuestionStatistics(userId);
            }

        }
        else { //user should be login to view profile
            // Starting MainActivity does not stop this method, so the link listener and observers
            // below are still set up.
            Intent intent = new Intent(requireContext(), MainActivity.class);
            startActivity(intent);

            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ToastUtil.showShortToast(context, "Please login first...");
        }

        // Opens ForgetPasswordActivity with frag = "change_password", which that activity uses to
        // add ChangePasswordFragment.
        TextView changePasswordText = (TextView)this.findCachedView(ViewIds.prof_change_password);
        changePasswordText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent i = new Intent(requireContext(), ForgetPasswordActivity.class);
                i.putExtra("frag", "change_password");
                startActivity(i);
            }
        });

        // LiveData keeps its latest value, so a result set before these observers attach is still
        // delivered once the view lifecycle starts.
        this.observeViewModels();
    }

    public final UserModel getUserModel() {
        return userModel;
    }

    public final void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * Both view models are scoped to the fragment rather than its view; the new repositories are
     * used only when the provider has no stored instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileViewModel = new ViewModelProvider(this, new ReflectiveViewModelFactory(new ProfileRepository())).get(UserViewModel.class);
        statisticsViewModel = new ViewModelProvider(this, new ReflectiveViewModelFactory(new ReportRepository())).get(ReportViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    /**
     * Clearing the cache drops views of the destroyed hierarchy so lookups after recreation find
     * the new views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
