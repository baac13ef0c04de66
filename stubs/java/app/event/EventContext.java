// Stand-in for Firebase datatransport's EventContext (transport-api, not served here): the extra context an event
// may carry; the vendored app/event copy only names the type.
package app.event;

public abstract class EventContext {
}
