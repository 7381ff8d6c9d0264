package com.seltarex.ntsmcqs.helpers;

import com.seltarex.ntsmcqs.database.model.VotedReport;

public interface VoteDao {

    boolean hasVoted(String reportId);
    boolean hasReported(String reportId);

    VotedReport findVote(String reportId);
}
