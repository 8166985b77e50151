package questionnaire;

/**
 * The questionnaire's handle on the API; requests go through ApiHelper, so it holds nothing.
 */
public final class QuestionRepository {
}
