package com.seltarex.ntsmcqs.extras;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import io.branch.referral.k0;

public class ShareHelper {

	public static void shareQuestion(Context context, String question, String questionId) {

		/* (i). Share a single question of the day from here. */
		g.a.a.a buo =
				new g.a.a.a()
						.h(questionId)
						.m("Question of The Day")
						.j(question);


		io.branch.referral.p0.e_2 lp =
				new io.branch.referral.p0.e_2()
						.j("sharing");

		/* (ii). share builder. */
		io.branch.referral.p0.g_2 shareBuilder = new io.branch.referral.p0.g_2(context,
				"Can anyone answer this question?\n",
				question)
				.a(k0.FACEBOOK)
				.a(k0.TWITTER)
				.a(k0.WHATS_APP)
				.a(k0.FACEBOOK_MESSENGER)
				.a(k0.INSTAGRAM)
				.a(k0.EMAIL)
				.a(k0.MESSAGE)
				.a(k0.HANGOUT)
				.t(true)
				.u("Share With");


		/* (iii). Share the question. */
		buo.n((Activity) context, lp, shareBuilder, new io.branch.referral.c_2.e_2() {
			@Override
			public void a() {
				Log.i("ShareFunction", "Share screen dismissed");
			}

			@Override
			public void b() {

			}

			@Override
			public void c(String sharedLink, String sharedChannel, io.branch.referral.e_2 error) {

			}

			@Override
			public void d(String channelName) {
				AnalyticsLogger.logFlowEvent(context,
						"Question Activity",
						"Shared By " + channelName);
			}
		});

	}

	public static void shareApp(Context context) {
		/* (i). Describe the app to share. */
		g.a.a.a buo =
				new g.a.a.a()
						.h("NTS_SAMPLEDEV")
						.m("NTS MCQs is complete offline and will help anytime and anywhere in preparation of ntsmcqs based test ")
						.j("NTS is complete offline and will help anytime and anywhere in preparation of ntsmcqs based test like\n" +
								"NTS (National Testing Service - Pakist\n" +
								"KPPSC (Khyber Pakhtunkhwa Public Service Commission),\n" +
								"PPSC (PUNJAB PUBLIC SERVICE COMMISSION),\n" +
								"PMS(Provincial Management Service),\n" +
								"PTC (Primary Teaching Certificate),\n" +
								"CT (Certificate of Teaching),\n" +
								"B.Ed (Bachelor of Education),\n" +
								"Head Master, M.Ed (Master Of Education) etc.\n" +
								"\n" +
								"NTS contains 49000 questions and question from recent tests will be update add more question will added in future on different subjects and topics.\n" +
								"\n" +
								"Please share with your friends and family.\n" +
								"\n" +
								"Any suggestion and feedback to improve NTS App always welcome and appreciated.")
						.l("https://images-eu.ssl-images-amazon.com/images/I/71CAftZ5l6L.png");


		io.branch.referral.p0.e_2 lp =
				new io.branch.referral.p0.e_2()
						.j("sharing");

		/* (ii). Share builder. */
		io.branch.referral.p0.g_2 shareBuilder = new io.branch.referral.p0.g_2(context,
				"NTS (National Testing Services)",
				"Best NTS offline  App")
				.a(k0.FACEBOOK)
				.a(k0.TWITTER)
				.a(k0.WHATS_APP)
				.a(k0.FACEBOOK_MESSENGER)
				.a(k0.INSTAGRAM)
				.a(k0.EMAIL)
				.a(k0.MESSAGE)
				.a(k0.HANGOUT)
				.t(true)
				.u("Share With");

		/* (iii). Share the app. */
		buo.n((Activity) context, lp, shareBuilder, new io.branch.referral.c_2.e_2() {
			@Override
			public void a() {
				Log.i("ShareFunction", "Share screen dismissed");
			}

			@Override
			public void b() {

			}

			@Override
			public void c(String sharedLink, String sharedChannel, io.branch.referral.e_2 error) {

			}

			@Override
			public void d(String channelName) {

			}
		});

	}


}
