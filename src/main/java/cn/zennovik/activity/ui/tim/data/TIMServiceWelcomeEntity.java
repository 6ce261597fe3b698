package cn.zennovik.activity.ui.tim.data;

/**
 * Greeting of the service assistant (GET_SERVICE_WELCOME). The app only passes it on through
 * TIMServiceViewModel's live data; no member is read.
 */
public class TIMServiceWelcomeEntity {
}
