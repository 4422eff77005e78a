package com.lantarix.eurobettips;

/**
 * Declared by the tabs' unused list field; holds nothing.
 */
public class ModelSport {
}
