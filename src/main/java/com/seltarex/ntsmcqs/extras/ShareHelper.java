/*
 * Opens a Branch share sheet, either for a single question or for the app itself. Each method
 * describes the content as a BranchUniversalObject and tags the link with the sharing feature
 * through LinkProperties. It then styles the sheet with the same eight preferred channels, full
 * width and the title "Share With". The sheet is shown on the context cast to Activity, so callers
 * must pass an Activity. Both methods log when the sheet is dismissed, but only the question share
 * reports the chosen channel to AnalyticsLogger.
 */
package com.seltarex.ntsmcqs.extras;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

public class ShareHelper {

	/**
	 * questionId becomes the canonical identifier, so each question has its own content identity.
	 * The question text serves as the content description and is passed again to ShareSheetStyle
	 * after the fixed prompt.
	 */
	public static void shareQuestion(Context context, String question, String questionId) {

		/* (i). Share a single question of the day from here. */
		BranchUniversalObject buo =
				new BranchUniversalObject()
						.setCanonicalIdentifier(questionId)
						.setTitle("Question of The Day")
						.setContentDescription(question);


		// Links created here carry the feature name "sharing", the same tag shareApp uses.
		LinkProperties lp =
				new LinkProperties()
						.setFeature("sharing");

		/* (ii). share builder. */
		ShareSheetStyle shareBuilder = new ShareSheetStyle(context,
				"Can anyone answer this question?\n",
				question)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK_MESSENGER)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.INSTAGRAM)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.HANGOUT)
				.setAsFullWidthStyle(true)
				.setSharingTitle("Share With");


		/* (iii). Share the question. */
		buo.showShareSheet((Activity) context, lp, shareBuilder, new Branch.BranchLinkShareListener() {
			// Dismissal is only logged, under the ShareFunction tag.
			@Override
			public void onShareLinkDialogDismissed() {
				Log.i("ShareFunction", "Share screen dismissed");
			}

			// The launch and link-response callbacks do nothing in this share.
			@Override
			public void onShareLinkDialogLaunched() {

			}

			@Override
			public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {

			}

			// Fires when the user picks a target in the sheet, before anything is sent.
			@Override
			public void onChannelSelected(String channelName) {
				// Records a flow_event with activity_name "Question Activity" and to_move set to
				// "Shared By " plus the channel. A channel named Email, for example, gives "Shared
				// By Email".
				AnalyticsLogger.logFlowEvent(context,
						"Question Activity",
						"Shared By " + channelName);
			}
		});

	}

	/**
	 * Uses one fixed canonical identifier for every app share, along with a fixed title,
	 * description and image URL, so every app link describes the same content.
	 */
	public static void shareApp(Context context) {
		/* (i). Describe the app to share. */
		BranchUniversalObject buo =
				new BranchUniversalObject()
						.setCanonicalIdentifier("NTS_SAMPLEDEV")
						.setTitle("NTS MCQs is complete offline and will help anytime and anywhere in preparation of ntsmcqs based test ")
						.setContentDescription("NTS is complete offline and will help anytime and anywhere in preparation of ntsmcqs based test like\n" +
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
						.setContentImageUrl("https://images-eu.ssl-images-amazon.com/images/I/71CAftZ5l6L.png");


		// Uses the same "sharing" feature tag as the question share, so both kinds of links are
		// grouped together.
		LinkProperties lp =
				new LinkProperties()
						.setFeature("sharing");

		/* (ii). Share builder. */
		ShareSheetStyle shareBuilder = new ShareSheetStyle(context,
				"NTS (National Testing Services)",
				"Best NTS offline  App")
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK_MESSENGER)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.INSTAGRAM)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
				.addPreferredSharingOption(SharingHelper.SHARE_WITH.HANGOUT)
				.setAsFullWidthStyle(true)
				.setSharingTitle("Share With");

		/* (iii). Share the app. */
		buo.showShareSheet((Activity) context, lp, shareBuilder, new Branch.BranchLinkShareListener() {
			// Logs dismissal exactly as the question share does.
			@Override
			public void onShareLinkDialogDismissed() {
				Log.i("ShareFunction", "Share screen dismissed");
			}

			@Override
			public void onShareLinkDialogLaunched() {

			}

			@Override
			public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {

			}

			// Unlike shareQuestion, this share does not record the chosen channel.
			@Override
			public void onChannelSelected(String channelName) {

			}
		});

	}


}
