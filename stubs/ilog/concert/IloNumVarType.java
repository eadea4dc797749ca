/*
 * Stand-in for the CPLEX Concert API, which no package registry serves: the models are solved by
 * OR-tools (see ilog.cplex.IloCplex).
 */
package ilog.concert;

public enum IloNumVarType {
    Int
}
