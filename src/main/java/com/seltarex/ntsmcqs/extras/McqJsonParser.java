/*
 * Converts JSON arrays into lists of RepeatMcqModel or Subject, one object per array element. Each
 * public method walks the array and passes every element to a private parser. That parser reads
 * the required fields and returns null if any cannot be read, and the loop skips such elements.
 */
package com.seltarex.ntsmcqs.extras;

import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class McqJsonParser {

	public static List<RepeatMcqModel> parseRepeatMcqs(JSONArray jsonarray) {
		List<RepeatMcqModel> repeatMcqModels = new ArrayList<>();

		try {
			for (int index = 0; index < jsonarray.length(); index++) {
				RepeatMcqModel repeatMcqModel = parseRepeatMcq(jsonarray.getJSONObject(index));
				if (repeatMcqModel != null)
					repeatMcqModels.add(repeatMcqModel);
			}
		} catch (JSONException jse) {
			jse.printStackTrace();
		}

		return repeatMcqModels;
	}

	public static List<Subject> parseSubjects(JSONArray jsonarray) {
		List<Subject> subjects = new ArrayList<>();

		try {
			for (int index = 0; index < jsonarray.length(); index++) {
				Subject subject = parseSubject(jsonarray.getJSONObject(index));
				// Null results from parseSubject, meaning elements with an unreadable field, are
				// dropped rather than added.
				if (subject != null)
					subjects.add(subject);
			}
		} catch (JSONException jse) {
			jse.printStackTrace();
		}

		return subjects;
	}

	/**
	 * Returns null for a null root or for any missing required key, so callers can treat null as
	 * an element to skip.
	 */
	private static RepeatMcqModel parseRepeatMcq(JSONObject root) {
		if (root == null)
			return null;

		RepeatMcqModel repeatMcqModel = null;
		try {
			repeatMcqModel = new RepeatMcqModel();
			// getString throws for a missing key, which turns the whole element into null instead
			// of a half-filled model.
			repeatMcqModel.setQuesId(root.getString("quesId"));
			repeatMcqModel.setSubjectId(root.getString("subjectId"));
			repeatMcqModel.setUsers(root.getString("users"));
			repeatMcqModel.setTags(root.getString("tags"));
		} catch (JSONException e) {
			e.printStackTrace();
			repeatMcqModel = null;
		}

		return repeatMcqModel;
	}

	private static Subject parseSubject(JSONObject root) {
		if (root == null)
			return null;

		Subject s = null;
		try {
			s = new Subject();
			s.setId(root.getString("id"));
			s.setP_id(root.getString("p_id"));
			s.setTitle(root.getString("title"));
			s.setSubtitle(root.getString("subtitle"));
			// getLong throws if unixstamp is absent or cannot be read as a number. child uses
			// optBoolean, so a missing flag becomes false and does not reject the subject.
			s.setTimestamp(root.getLong("unixstamp"));
			s.setChild(root.optBoolean("child"));
		} catch (JSONException e) {
			e.printStackTrace();
			s = null;
		}

		return s;
	}
}
