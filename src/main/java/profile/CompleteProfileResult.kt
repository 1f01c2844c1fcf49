package profile

/**
 * What Account/CompleteProfile answers in its extra (the saved profile). The edit-profile screen
 * only tells an answer from none, so no field of it is read.
 */
class CompleteProfileResult
