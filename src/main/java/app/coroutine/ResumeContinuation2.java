/*
 * Continuation object that keeps local values between suspensions and hands control back to its
 * owner's resume method when invoked.
 */
package app.coroutine;

public final class ResumeContinuation2 extends SuspendContinuation {
   public final ContinuationOwner owner;

   public Scope scope;
   public Frame frame;
   public int index;
   public int line;
   public int c;
   public long offset;
   public Object result;
   public int label;

   public ResumeContinuation2(ContinuationOwner owner, SuspendContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping its low bits, before the owner is re-entered with
      // this continuation as its last argument.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(0, 0L, 0L, null, this);
   }
}
