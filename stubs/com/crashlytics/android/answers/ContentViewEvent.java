// Stand-in for Crashlytics Answers' ContentViewEvent: an event with no fields, logged by the Answers stand-in.
package com.crashlytics.android.answers;

public class ContentViewEvent {
}
