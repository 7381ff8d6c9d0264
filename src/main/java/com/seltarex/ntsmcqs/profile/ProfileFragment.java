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
import androidx.lifecycle.a0;
import androidx.lifecycle.t;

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

import i.b0.d.i_2;

import java.util.HashMap;

public final class ProfileFragment extends Fragment {

    private UserViewModel profileViewModel;
    private ReportViewModel statisticsViewModel;
    private UserModel userModel;

    private HashMap viewCache;

    private final void observeViewModels() {
        UserViewModel userViewModel = this.profileViewModel;
        LiveData liveData;
        if (userViewModel != null) {
            liveData = userViewModel.getUserProfile();
            if (liveData != null) {
                liveData.g(this.R(), new t<UserResponse>() {
                    public final void a(UserResponse it) {
                        if (it.getStatusCode() == 1) {
                            try {
                                if (it.getProfile() != null) {
                                    setUserModel(it.getProfile());
                                    showProfile(getUserModel());
                                }
                            } catch (Exception e) {
                                Context context = u();
                                if (context != null) {
                                    ToastUtil.showShortToast(context, "something wrong happened!");
                                }
                            }
                        }
                        else {
                            Context ctx = u();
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
                liveData.g(this.R(), new t<StatisticsResponse>() {
                    public final void a(StatisticsResponse it) {

                        showStatistics(it);
                    }
                });
            }
        }
    }

    private final void showStatistics(StatisticsResponse statisticsResponse) {
        try {
            TextView textView = (TextView)this.findCachedView(ViewIds.prof_approved);
            i_2.d(textView, "prof_approved");
            textView.setText(String.valueOf(statisticsResponse.getApproved()));

            textView = (TextView)this.findCachedView(ViewIds.prof_suspendques);
            i_2.d(textView, "prof_suspendques");
            textView.setText(String.valueOf(statisticsResponse.getSuspended()));

            textView = (TextView)this.findCachedView(ViewIds.prof_rejectedques);
            i_2.d(textView, "prof_rejectedques");
            textView.setText(String.valueOf(statisticsResponse.getRejected()));

            textView = (TextView)this.findCachedView(ViewIds.prof_reportedques);
            i_2.d(textView, "prof_reportedques");
            textView.setText(String.valueOf(statisticsResponse.getTotal()));
        } catch (Exception e) {
            Context context = this.u();
            if (context != null) {
                ToastUtil.showShortToast(context, "failed to update statistics");
            }
        }

    }

    private final void showProfile(UserModel userModel) {
        try {
            TextView textView = (TextView)this.findCachedView(ViewIds.prof_first_name);
            i_2.d(textView, "prof_first_name");
            textView.setText(userModel.getFirstName());
            textView = (TextView)this.findCachedView(ViewIds.prof_last_name);
            i_2.d(textView, "prof_last_name");
            textView.setText(userModel.getLastName());
            textView = (TextView)this.findCachedView(ViewIds.prof_email);
            i_2.d(textView, "prof_email");
            textView.setText(userModel.getEmail());
            textView = (TextView)this.findCachedView(ViewIds.prof_username);
            i_2.d(textView, "prof_username");
            textView.setText(userModel.getUsername());
            textView = (TextView)this.findCachedView(ViewIds.prof_province);
            i_2.d(textView, "prof_province");
            textView.setText(userModel.getProvince());
            textView = (TextView)this.findCachedView(ViewIds.prof_joined);
            i_2.d(textView, "prof_joined");
            textView.setText(userModel.getJoined());
        } catch (Exception ex) {
            Context context = this.u();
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

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.Q();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void J0(View view, Bundle savedInstanceState) {
        super.J0(view, savedInstanceState);
        LoginSession session = LoginSession.INSTANCE;
        if (session.getUserId() != null) {
            UserViewModel userViewModel = profileViewModel;
            String userId;
            if (userViewModel != null) {
                userId = session.getUserId();
                i_2.c(userId);
                userViewModel.loadProfile(userId);
            }

            ReportViewModel reportViewModel = statisticsViewModel;
            if (reportViewModel != null) {
                userId = session.getUserId();
                i_2.c(userId);
                reportViewModel.loadStatistics(userId);
            }

        }
        else { //user should be login to view profile
            Intent intent = new Intent(l1(), MainActivity.class);
            B1(intent);

            Context context = l1();
            i_2.d(context, "requireContext()");
            ToastUtil.showShortToast(context, "Please login first...");
        }

        TextView changePasswordText = (TextView)this.findCachedView(ViewIds.prof_change_password);
        changePasswordText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent i = new Intent(l1(), ForgetPasswordActivity.class);
                i.putExtra("frag", "change_password");
                B1(i);
            }
        });

        this.observeViewModels();
    }

    public final UserModel getUserModel() {
        return userModel;
    }

    public final void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);
        profileViewModel = new a0(this, new ReflectiveViewModelFactory(new ProfileRepository())).a(com.seltarex.ntsmcqs.viewmodel.UserViewModel.class);
        statisticsViewModel = new a0(this, new ReflectiveViewModelFactory(new ReportRepository())).a(com.seltarex.ntsmcqs.viewmodel.ReportViewModel.class);
    }

    @Override
    public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void r0() {
        super.r0();
        clearViewCache();
    }
}
