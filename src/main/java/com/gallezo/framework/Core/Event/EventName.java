/*
 * Events sent through EventManager; the tests emit the first two as the game would.
 */
package com.gallezo.framework.Core.Event;

public enum EventName {
    GAME_LAYER_INIT,
    Event_Login,
    Event_JS_CALL_BACK
}
