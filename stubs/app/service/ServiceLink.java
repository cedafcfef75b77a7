// Stand-in for the Play Store service connection of the review library.
package app.service;

import app.reviewflow.ReviewRequest;
import app.tasks.TaskSource;

public interface ServiceLink {
    void execute(ReviewRequest request, TaskSource source);
}
