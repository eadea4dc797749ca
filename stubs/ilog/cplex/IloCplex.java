/*
 * Stand-in for the CPLEX solver, which no package registry serves: it keeps the model that the
 * callers build and hands it to OR-tools' linear solver, GLOP for continuous models and SCIP where
 * a variable is integer. Only the members this project calls are here.
 */
package ilog.cplex;

import ilog.concert.IloException;
import ilog.concert.IloLinearNumExpr;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.concert.IloNumVarType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.ortools.Loader;
import com.google.ortools.linearsolver.MPConstraint;
import com.google.ortools.linearsolver.MPObjective;
import com.google.ortools.linearsolver.MPSolver;
import com.google.ortools.linearsolver.MPVariable;

public class IloCplex {

    /** Bounds and costs at or past this size are infinite, as CPLEX reads bounds. */
    private static final double INFINITY = 1e20;

    public enum DoubleParam { TiLim, ObjULim, ObjLLim, CutsFactor }

    /** Solver tuning only: OR-tools keeps its own settings. */
    public enum IntParam { PreDual, PPriInd, Probe, MCFCuts }

    @SuppressWarnings("serial")
    public static class UnknownObjectException extends IloException {
        public UnknownObjectException(String message) {
            super(message);
        }
    }

    private static class Constraint {
        final IloNumExpr expr;
        final double lb;
        final double ub;

        Constraint(IloNumExpr expr, double lb, double ub) {
            this.expr = expr;
            this.lb = lb;
            this.ub = ub;
        }
    }

    private final List<IloNumVar> vars = new ArrayList<IloNumVar>();
    private final List<Constraint> constraints = new ArrayList<Constraint>();
    private IloNumExpr objective = new IloNumExpr();
    private double timeLimitSeconds;
    private double[] values;

    public IloCplex() throws IloException {
        Loader.loadNativeLibraries();
    }

    /**
     * Ignored in this stub: CPLEX writes its solver log to the given stream, while here no output
     * is redirected.
     */
    public void setOut(OutputStream out) {
    }

    public void setParam(DoubleParam param, double value) {
        // Only TiLim takes effect, passed to OR-tools in milliseconds by solve; CPLEX also applies
        // ObjULim, ObjLLim and CutsFactor, which this stub drops.
        if (param == DoubleParam.TiLim)
            timeLimitSeconds = value;
    }

    /**
     * Every IntParam is ignored here, whereas CPLEX applies each one to its search.
     */
    public void setParam(IntParam param, int value) {
    }

    public IloNumVar[] numVarArray(int n, double lb, double ub) {
        return numVarArray(n, lb, ub, false);
    }

    public IloNumVar[] numVarArray(int n, double lb, double ub, IloNumVarType type) {
        return numVarArray(n, lb, ub, type == IloNumVarType.Int);
    }

    private IloNumVar[] numVarArray(int n, double lb, double ub, boolean integer) {
        IloNumVar[] array = new IloNumVar[n];
        for (int i = 0; i < n; i++) {
            array[i] = new IloNumVar(vars.size(), lb, ub, integer);
            vars.add(array[i]);
        }
        return array;
    }

    public IloLinearNumExpr linearNumExpr() {
        return new IloLinearNumExpr();
    }

    public IloNumExpr sum(IloNumExpr a, IloNumExpr b) {
        return a.combine(1, b, 1);
    }

    public IloNumExpr prod(IloNumExpr expr, double factor) {
        return expr.combine(factor, null, 0);
    }

    public IloNumExpr prod(double factor, IloNumExpr expr) {
        return prod(expr, factor);
    }

    public void addEq(IloNumExpr a, IloNumExpr b) {
        add(a.combine(1, b, -1), 0, 0);
    }

    public void addEq(IloNumExpr expr, double value) {
        add(expr.combine(1, null, 0), value, value);
    }

    public void addLe(IloNumExpr a, IloNumExpr b) {
        add(a.combine(1, b, -1), Double.NEGATIVE_INFINITY, 0);
    }

    public void addLe(IloNumExpr expr, double value) {
        add(expr.combine(1, null, 0), Double.NEGATIVE_INFINITY, value);
    }

    public void addGe(IloNumExpr a, IloNumExpr b) {
        add(a.combine(1, b, -1), 0, Double.POSITIVE_INFINITY);
    }

    private void add(IloNumExpr expr, double lb, double ub) {
        constraints.add(new Constraint(expr, lb - expr.getConstant(), ub - expr.getConstant()));
    }

    public void addMinimize(IloNumExpr expr) {
        objective = expr.combine(1, null, 0);
    }

    /**
     * Builds the model in OR-tools and solves it. A variable whose cost is infinite (such as the
     * distance Double.MAX_VALUE of two nodes with no link) is kept at 0.
     * Returns false where no solution is found.
     */
    public boolean solve() throws IloException {
        boolean integer = vars.stream().anyMatch(IloNumVar::isInteger);
        MPSolver solver = MPSolver.createSolver(integer ? "SCIP" : "GLOP");
        if (solver == null)
            throw new IloException("OR-tools solver not available");
        try {
            // GLOP's default primal simplex can stall for minutes on some embedding models; its
            // dual simplex solves them in well under a second.
            if (!integer)
                solver.setSolverSpecificParametersAsString("use_dual_simplex: true");
            if (timeLimitSeconds > 0)
                solver.setTimeLimit((long) (timeLimitSeconds * 1000));
            MPVariable[] mpVars = new MPVariable[vars.size()];
            for (IloNumVar var : vars)
                mpVars[var.getIndex()] = solver.makeVar(bound(var.getLB()), bound(var.getUB()), var.isInteger(), "");
            MPObjective mpObjective = solver.objective();
            for (Map.Entry<IloNumVar, Double> term : objective.getTerms().entrySet()) {
                if (Math.abs(term.getValue()) >= INFINITY)
                    mpVars[term.getKey().getIndex()].setBounds(0, 0);
                else
                    mpObjective.setCoefficient(mpVars[term.getKey().getIndex()], term.getValue());
            }
            mpObjective.setOffset(objective.getConstant());
            mpObjective.setMinimization();
            for (Constraint constraint : constraints) {
                MPConstraint mpConstraint = solver.makeConstraint(bound(constraint.lb), bound(constraint.ub));
                for (Map.Entry<IloNumVar, Double> term : constraint.expr.getTerms().entrySet())
                    mpConstraint.setCoefficient(mpVars[term.getKey().getIndex()], term.getValue());
            }
            MPSolver.ResultStatus status = solver.solve();
            if (status != MPSolver.ResultStatus.OPTIMAL && status != MPSolver.ResultStatus.FEASIBLE) {
                values = null;
                return false;
            }
            values = new double[mpVars.length];
            for (int i = 0; i < mpVars.length; i++)
                values[i] = mpVars[i].solutionValue();
            return true;
        } finally {
            solver.delete();
        }
    }

    private static double bound(double value) {
        if (value >= INFINITY)
            return Double.POSITIVE_INFINITY;
        if (value <= -INFINITY)
            return Double.NEGATIVE_INFINITY;
        return value;
    }

    public double getValue(IloNumVar var) throws IloException {
        if (values == null || var.getIndex() >= values.length || vars.get(var.getIndex()) != var)
            throw new UnknownObjectException("no solution holds this variable");
        return values[var.getIndex()];
    }

    public double[] getValues(IloNumVar[] array) throws IloException {
        double[] result = new double[array.length];
        for (int i = 0; i < array.length; i++)
            result[i] = getValue(array[i]);
        return result;
    }

    public void end() {
        // Unlike CPLEX's end, which releases the solver object, this only empties the lists and
        // the solution; the objective and time limit are kept.
        vars.clear();
        constraints.clear();
        values = null;
    }
}
