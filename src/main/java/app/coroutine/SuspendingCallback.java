/*
 * Continuation that stores each resumed value in result, sets resumeState's sign bit, then calls
 * owner.suspendWith with null and itself, returning that call's result.
 */
package app.coroutine;

public final class SuspendingCallback extends SuspendContinuation {
   public final SuspendFunctionHost owner;
   public Object result;
   public int resumeState;

   public SuspendingCallback(SuspendFunctionHost owner, SuspendContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      result = value;
      resumeState |= Integer.MIN_VALUE;
      return owner.suspendWith(null, this);
   }
}
