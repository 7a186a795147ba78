/*
 * Runs every rule each step, highest priority first, as sorted tasks do.
 */
package gama.extension.architectures.rules;

import gama.extension.architectures.tasks.SortedTasksArchitecture;

public class RuleBasedArchitecture extends SortedTasksArchitecture {}
