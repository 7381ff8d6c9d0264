/*
 * Builds and shows the form through which a user marks a question as a repeated MCQ. The anchor
 * view's tag carries the Question. On submit the code checks the name, walks from tests and
 * subjects to the question's major subject, and builds a RepeatMcqModel. If one is already stored
 * for that question, it merges the stored tags and user names into the new model before handing it
 * to the callback. The dialog closes only after the callback has run; a failed check or lookup
 * leaves it open.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.extras.LoadingDialog;
import com.seltarex.ntsmcqs.extras.ResultCallback;
import com.seltarex.ntsmcqs.helpers.MajorSubjectDao;
import com.seltarex.ntsmcqs.helpers.SubjectDao;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.login.LoginSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepeatedMcqDialog {
	/**
	 * Fills the spinner with a fixed list of twelve tag labels in this order; the first one is
	 * selected by default.
	 */
	private static void populateTagSpinner(Spinner spinner) {
		List tags = new ArrayList<>();
		tags.add("KPPSC");
		tags.add("PPSC");
		tags.add("FPSC");
		tags.add("SPSC");
		tags.add("AJK PSC");
		tags.add("BPSC");
		tags.add("NTS");
		tags.add("ETEA");
		tags.add("OTS");
		tags.add("JTS");
		tags.add("PTS");
		tags.add("UTS");
		ArrayAdapter adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, tags);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	public static void showRepeatDialog(final View anchor, final ResultCallback callback) {
		// The anchor's tag must be a Question or null. With null, the submit button does nothing
		// after the name check.
		final Question question = (Question)anchor.getTag();
		final MaterialDialog dialog = new LoadingDialog(anchor.getContext()).createLayoutDialog(R.layout.repeat_form_dialog);
		final Spinner spinner = (Spinner)dialog.findViewById(R.id.spinner);
		populateTagSpinner(spinner);
		final EditText nameEdit = (EditText)dialog.findViewById(R.id.edtName);
		String userName = LoginSession.INSTANCE.getUsername();
		// A logged-in user's name is filled in and locked, so reports carry the session name;
		// without a session the user types one.
		if (userName != null) {
			nameEdit.setText(userName);
			nameEdit.setEnabled(false);
		}

		Button submitBtn = (Button)dialog.findViewById(R.id.btnSubmit);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View it) {
				// Blank or whitespace-only names are rejected with a toast, and the dialog stays
				// open.
				if(nameEdit.getText().toString().isEmpty() || nameEdit.getText().toString().trim().equals("")) {
					Toast.makeText(anchor.getContext(), "Please Enter  your name", Toast.LENGTH_SHORT).show();
					nameEdit.setFocusable(true);
					return;
				}

				if(question != null) {
					try {
						// Walks from the question to its test, then its subject, then up through
						// parent subjects (a sub-subject's p_id is a subject) to its major
						// subject. A missing link throws a NullPointerException, caught below,
						// which shows a toast and keeps the dialog open.
						Test test = TestDao.getInstance(null).findById(question.getTestId());
						String p_id = SubjectDao.getInstance(null).findById(test.getSubjectId()).getP_id();
						while (new MajorSubjectDao().findById(p_id) == null) p_id = SubjectDao.getInstance(null).findById(p_id).getP_id();
						String majorSubjectId = new MajorSubjectDao().findById(p_id).getId();
						RepeatMcqModel repeatMcqModel = new RepeatMcqModel();
						repeatMcqModel.setQuesId(question.getId());
						repeatMcqModel.setQuestion(question.getQuestion());
						repeatMcqModel.setSubjectId(majorSubjectId);
						repeatMcqModel.setTags(spinner.getSelectedItem().toString());
						repeatMcqModel.setUsers(nameEdit.getText().toString());
						// The new timestamp replaces any stored one, since the merge below copies
						// only tags and users.
						repeatMcqModel.setTimestamp(System.currentTimeMillis());
						RepeatMcqModel foundRepeat = new RepeatMcqDao().findRepeatByQuesId(repeatMcqModel.getQuesId());
						// Merge tags and users into an already stored report for the same question
						if (foundRepeat != null) {
							String tags;
							// Case-insensitive check against each comma-separated entry. Example:
							// stored "NTS" plus new "ETEA" gives "NTS,ETEA", and stored "KPPSC" plus
							// new "PPSC" gives "KPPSC,PPSC". A tag already listed is not added again.
							if(Arrays.asList(foundRepeat.getTags().toLowerCase().split(",")).contains(repeatMcqModel.getTags().toLowerCase())) {
								tags = foundRepeat.getTags();
							} else {
								tags = foundRepeat.getTags() + "," + repeatMcqModel.getTags();
							}

							repeatMcqModel.setTags(tags);
							String usersString;
							// Users merge by the same rule as tags. For example, stored
							// userA,userB plus new USERB stays userA,userB, while userC gives
							// userA,userB,userC.
							if(Arrays.asList(foundRepeat.getUsers().toLowerCase().split(",")).contains(repeatMcqModel.getUsers().toLowerCase())) {
								usersString = foundRepeat.getUsers();
							} else {
								usersString = foundRepeat.getUsers() + "," + repeatMcqModel.getUsers();
							}

							repeatMcqModel.setUsers(usersString);
						}

						// The callback gets the new model carrying any merged strings. The dialog
						// is dismissed only if the callback returns without a
						// NullPointerException.
						callback.onResult(repeatMcqModel);
						dialog.dismiss();
					} catch (NullPointerException exception) {
						Toast.makeText(it.getContext(), "Faild: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
						Log.e("repeated", exception.getMessage(), exception);
					}
				}
			}
		});
		dialog.show();
	}
}
