package demo.bocweb.com.sdk.manager;

/** The event the screens' EventBus handlers take. */
public class MessageEvent {
}
