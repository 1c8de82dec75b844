package com.evdeto.data;

/**
 * Application-wide factory for intents; provided by DataModule. No member is used yet.
 */
public interface IntentFactory {
}
