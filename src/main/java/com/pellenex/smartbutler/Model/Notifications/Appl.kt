/*
 * Empty class with no members, so it carries no decoded fields.
 */
package com.pellenex.smartbutler.Model.Notifications

class Appl
